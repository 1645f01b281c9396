// Stand-in for RxLife (com.rxjava.rxlife): binds an Observable to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/** Stand-in for RxLife's RxLife (com.rxjava.rxlife, RxJava 3): c(owner) is toMain(owner), a converter for Observable.to(...). */
public final class h_2 {

    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
