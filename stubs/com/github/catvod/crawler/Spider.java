/* Stand-in for catvod's Spider (not served here): a site crawler that can be destroyed. */
package com.github.catvod.crawler;

public class Spider {

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
