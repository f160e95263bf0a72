/*
 * Stand-in for com.google.android.gms.internal.firebase_dynamic_links.zzc, the type of the static
 * field zza.zza in the project's copy of zza. firebase-dynamic-links is not served by Maven Central,
 * so this empty type exists only so that zza compiles; nothing reads or calls it.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

public interface zzc {
}
