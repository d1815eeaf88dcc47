// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		new Yaml(options).dump(toMap(), writer);
		writer.close();
	}
	// A missing file loads empty
	public static YamlConfiguration loadConfiguration(File file)
	{
		if(!file.exists()) return new YamlConfiguration();
		try(Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8"))
		{
			return loadConfiguration(reader);
		}
		catch(IOException e)
		{
			// Read failures throw here, unlike Bukkit, which logs them and returns an empty
			// configuration.
			throw new IllegalArgumentException("Can't load " + file, e);
		}
	}
	public static YamlConfiguration loadConfiguration(Reader reader)
	{
		YamlConfiguration configuration = new YamlConfiguration();
		Object loaded = new Yaml().load(reader);
		if(loaded instanceof Map) configuration.setAll((Map<?, ?>) loaded);
		return configuration;
	}
}
