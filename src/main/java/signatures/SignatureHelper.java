/*
 * Asks the package manager for a package's info with GET_SIGNATURES and returns the signature
 * array from it.
 */
package signatures;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads a package's signatures from the package manager. */
public class SignatureHelper {

    public final int id;

    public SignatureHelper(int id) {
        this.id = id;
    }

    @SuppressWarnings("deprecation")
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package has that name. GET_SIGNATURES is
        // deprecated, which is why the warning is suppressed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
