// Stand-in for the device's GLImpl, compiled with the tests only: EGL10's constants make one, and
// the real class needs libGLES through JNI. It holds nothing.
package com.google.android.gles_jni;

public class GLImpl {
}
