/** Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): a title that tells the bounds of its content. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
