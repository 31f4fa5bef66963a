// Stand-in for Firebase Sessions' coroutine frame (R8-renamed)
package com.google.firebase.sessions;

public abstract class q_2 implements kotlin.coroutines.Continuation<Object> {
}
