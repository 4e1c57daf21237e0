/*
 * Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves. Written from the app's callers alone (ProfileMenu), which use only
 * the Guidelines value OFF. It is not a view: this stand-in has no cropping UI.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }
}
