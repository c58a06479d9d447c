package app.util;

public class Limits {

    public static int maxWidth = 1280;

}
