package org.andengine.opengl.vbo;

/**
 * Plain stand-in for the AndEngine game engine: the GPU buffers' owner, which holds nothing here.
 */
public class VertexBufferObjectManager {
}
