// Stand-in for the device's GLImpl, which EGL10's constants make: it holds nothing.
package com.google.android.gles_jni;

/**
 * Empty, unlike the device's GLImpl, which implements GL10.
 */
public class GLImpl {
}
