/** Stand-in for PAG (org.libpag, not served on Maven Central): text for a replaceable layer. */
package org.libpag;

public class PAGText {
    public String text = "";
}
