/*
 * Empty final class with no state, so only its type can distinguish it.
 */
package com.belvetra.sfb.api.bean.event;

public final class GameCardClickEvent {
}
