// Stand-in for the rating bar library's view (R8-renamed)
package com.willy.ratingbar;

public class b extends android.view.View {
    public b(android.content.Context context) { super(context); }
}
