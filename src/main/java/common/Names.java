package common;

/** File names made from free text such as URLs. */
public final class Names {

    /** Replaces every character a file name should not hold with '_'. */
    public static String toFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
