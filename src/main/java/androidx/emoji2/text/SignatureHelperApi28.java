/*
 * Reads a package's signing certificates on Android 9 and later. It asks the package manager for
 * signing info and returns the signers of the APK contents.
 */
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signatures.SignatureHelper;

/** The API 28 signature helper: reads the signing certificates of the package. */
public class SignatureHelperApi28 extends SignatureHelper {

    public SignatureHelperApi28(int id) {
        super(id);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package has that name.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
