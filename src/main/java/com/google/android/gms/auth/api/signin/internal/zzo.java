/*
 * Builds a hash code in the 31-multiplier style: it starts at 1, and each boolean or object added
 * sets the value to 31 times the previous value plus that component's value.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class zzo {
    private static int zzamu;
    private int zzamv;

    static {
        zzo.zzamu = 31;
    }

    public zzo() {
        this.zzamv = 1;
    }

    public final zzo zzP(boolean value) {
        // For example, starting from 1, zzP(true) gives 31*1+1 = 32, and then zzP(false) gives
        // 31*32+0 = 992.
        this.zzamv = (value ? 1 : 0) + (zzo.zzamu * this.zzamv);
        return this;
    }

    public final int zzmH() {
        return this.zzamv;
    }

    public final zzo zzo(Object object) {
        int prime = zzo.zzamu;
        int hash = this.zzamv;
        // A null object counts as 0.
        int hashCode = object == null ? 0 : object.hashCode();
        this.zzamv = hashCode + (prime * hash);
        return this;
    }
}
