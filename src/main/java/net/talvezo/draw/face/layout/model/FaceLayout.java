package net.talvezo.draw.face.layout.model;

import net.talvezo.drawing.layer.base.config.DrawableConfig;

/**
 * A face layout that a face type resolves to.
 */
public class FaceLayout extends DrawableConfig {
}
