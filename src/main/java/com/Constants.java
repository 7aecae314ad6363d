package com;

public class Constants {
    /** The app's folder under external storage; the leading "/" joins it to that directory. */
    public static final String FOLDER_NAME = "/MyCreation";
}
