package helper;

/** The helper instance the glide helpers share. */
public class Helper {
}
