/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): a filter that may drop an item before it shows. */
package com.kuaishou.akdanmaku.ecs.component.filter;

import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;

public abstract class DanmakuDataFilter {
    public abstract boolean filter(DanmakuItemData item, DanmakuConfig config);
}
