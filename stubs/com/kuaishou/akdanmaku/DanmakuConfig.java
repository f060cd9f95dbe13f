/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): the display settings a player draws with. */
package com.kuaishou.akdanmaku;

import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuDataFilter;
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuLayoutFilter;

import java.util.Collections;
import java.util.List;

public class DanmakuConfig {
    private boolean bold;
    private boolean visibility = true;
    private List<DanmakuDataFilter> dataFilter = Collections.emptyList();
    private List<DanmakuLayoutFilter> layoutFilter = Collections.emptyList();

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public List<DanmakuDataFilter> getDataFilter() {
        return dataFilter;
    }

    public void setDataFilter(List<DanmakuDataFilter> dataFilter) {
        this.dataFilter = dataFilter;
    }

    public List<DanmakuLayoutFilter> getLayoutFilter() {
        return layoutFilter;
    }

    public void setLayoutFilter(List<DanmakuLayoutFilter> layoutFilter) {
        this.layoutFilter = layoutFilter;
    }
}
