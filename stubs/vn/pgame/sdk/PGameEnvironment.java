// Stand-in for the PGame sign-in SDK (vn.pgame.sdk), which is not in this tree nor on Maven Central:
// the environment a client signs in against.
package vn.pgame.sdk;

public enum PGameEnvironment {
    PRODUCTION
}
