// Stand-in for Google Mobile Ads: the native content ad binder interface.
package com.google.android.gms.internal.ads;

import binder.BinderInterface;

public interface NativeContentAd extends BinderInterface {
}
