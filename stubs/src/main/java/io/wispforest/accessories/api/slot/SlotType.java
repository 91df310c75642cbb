// Stand-in for the Accessories API's slot type.
package io.wispforest.accessories.api.slot;

public record SlotType(String name) {
}
