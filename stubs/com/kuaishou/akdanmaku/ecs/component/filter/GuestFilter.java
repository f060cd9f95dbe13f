/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): GuestFilter, with nothing set to filter, keeps every item. */
package com.kuaishou.akdanmaku.ecs.component.filter;

import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;

public class GuestFilter extends DanmakuDataFilter {
    @Override
    public boolean filter(DanmakuItemData item, DanmakuConfig config) {
        return false;
    }
}
