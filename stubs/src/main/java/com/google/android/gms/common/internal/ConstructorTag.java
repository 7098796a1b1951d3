// Stand-in for a Play services value that KeysetHandle's kind-15 constructor takes (it reads no member).
package com.google.android.gms.common.internal;

public final class ConstructorTag {
}
