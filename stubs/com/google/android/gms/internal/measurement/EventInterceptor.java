// Stand-in for Firebase Analytics: the event interceptor.
package com.google.android.gms.internal.measurement;

public interface EventInterceptor {
}
