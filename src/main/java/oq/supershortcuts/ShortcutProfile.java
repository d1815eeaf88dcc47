package oq.supershortcuts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutProfile {
	//Shortcuts by held slot index (0-8)
	public Map<Integer, String> shortcuts = new HashMap<Integer, String>();
	public ShortcutProfile() {}
	public ShortcutProfile(Map<Integer, String> shortcuts)
	{
		// The given map is kept as is, not copied, so later changes to it show here.
		this.shortcuts = shortcuts;
	}
	//Server shortcuts list (element i on slot index i)
	public ShortcutProfile(List<String> shortcuts)
	{
		// Element 0 goes under slot 0, so the first list entry serves the first hotbar slot.
		for(int i = 0; i < shortcuts.size(); i++) this.shortcuts.put(i, shortcuts.get(i));
	}
}
