// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.inventory;

public class PlayerInventory {
	int heldItemSlot;
	public int getHeldItemSlot() { return heldItemSlot; }
	/**
	 * No 0-8 check here, whereas Bukkit rejects other slots.
	 */
	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
}
