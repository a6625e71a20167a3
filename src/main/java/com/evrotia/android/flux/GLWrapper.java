package com.evrotia.android.flux;

import javax.microedition.khronos.opengles.GL;

/**
 * GLSurfaceView使用的包覆GL10实例操作的接口
 */
interface GLWrapper {
    /**
     * 包覆GL接口方法的一个实例，返回被包覆成新的实例
     */
    GL wrap(GL gl);
}
