package scanresult;

import scanner.ScanRequest;

/** Ties a scan result back to the request that asked for it. */
public final class ScanResultHolder {

    public final ScanRequest scan;

    public ScanResultHolder(ScanRequest scan) {
        this.scan = scan;
    }
}
