// Stand-in for an obfuscated Firebase Sessions internal (a session state value).
package com.google.firebase.sessions;

public final class o_2 {
}
