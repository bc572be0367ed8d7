package support;

/** The factory the glide helpers share. */
public class Factory {
}
