/** Stand-in for PAG (org.libpag, not served on Maven Central): a layer. */
package org.libpag;

public class PAGLayer {
}
