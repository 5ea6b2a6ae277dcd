/*
 * Plain holder that pairs a rectangular and a round layout for one face type.
 */
package net.talvezo.aw.watchface.face01;

import net.talvezo.draw.face.layout.model.FaceLayout;

/**
 * The layouts that one face type resolves to; null where none.
 */
public class FaceLayouts
{
    public FaceLayout rectLayout;
    public FaceLayout roundLayout;
}
