/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): a filter applied at layout. */
package com.kuaishou.akdanmaku.ecs.component.filter;

public abstract class DanmakuLayoutFilter {
}
