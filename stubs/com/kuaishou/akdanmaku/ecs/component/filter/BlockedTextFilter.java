/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): drops items whose text the given test blocks. */
package com.kuaishou.akdanmaku.ecs.component.filter;

import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;

import java.util.function.Predicate;

public class BlockedTextFilter extends DanmakuDataFilter {
    private final Predicate<String> blocked;

    public BlockedTextFilter(Predicate<String> blocked) {
        this.blocked = blocked;
    }

    @Override
    public boolean filter(DanmakuItemData item, DanmakuConfig config) {
        return blocked.test(item.content);
    }
}
