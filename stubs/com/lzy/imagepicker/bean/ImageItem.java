/* Stand-in for the lzy ImagePicker library (not served): one picked picture, handed back in the result Intent. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute path of the picture file. */
    public String path;
}
