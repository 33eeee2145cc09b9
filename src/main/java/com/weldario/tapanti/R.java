package com.weldario.tapanti;

public final class R {
    private R() {}
}
