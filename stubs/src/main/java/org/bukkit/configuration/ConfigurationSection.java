// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Keys without paths; a missing key reads its default
public class ConfigurationSection {
	protected Map<String, Object> map = new LinkedHashMap<String, Object>();
	protected ConfigurationSection defaults;
	/**
	 * deep is ignored and a dotted path is one plain key here, whereas Bukkit walks nested
	 * sections.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public Object get(String path) { return map.containsKey(path) || defaults == null ? map.get(path) : defaults.get(path); }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof ConfigurationSection ? (ConfigurationSection) get(path) : null; }
	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<String>();
		if(get(path) instanceof List) for(Object value : (List<?>) get(path)) list.add(String.valueOf(value));
		return list;
	}
	// A Map becomes a section with its keys as strings; null removes the key
	public void set(String path, Object value)
	{
		if(value instanceof Map)
		{
			ConfigurationSection section = new ConfigurationSection();
			section.setAll((Map<?, ?>) value);
			value = section;
		}
		if(value == null) map.remove(path);
		else map.put(path, value);
	}
	public void setAll(Map<?, ?> values)
	{
		for(Map.Entry<?, ?> entry : values.entrySet()) set(String.valueOf(entry.getKey()), entry.getValue());
	}
	// Back to plain maps, for YAML
	public Map<String, Object> toMap()
	{
		Map<String, Object> plain = new LinkedHashMap<String, Object>();
		for(String key : map.keySet()) plain.put(key, map.get(key) instanceof ConfigurationSection ? ((ConfigurationSection) map.get(key)).toMap() : map.get(key));
		return plain;
	}
}
