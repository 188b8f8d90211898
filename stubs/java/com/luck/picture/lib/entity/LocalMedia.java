// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity, not on Maven
// Central): one picked image. Nothing is compressed, so the compressed path is the picked path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
