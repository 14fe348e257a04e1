// Stand-in for Minecraft's SoundManager, so the mod runs here: keeps the playing instances, outputs nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
	public final List<class_1113> playing = new ArrayList<>();

	public void method_4873(class_1113 sound) { // play
		if (!playing.contains(sound)) playing.add(sound);
	}

	public void method_4870(class_1113 sound) { // stop
		playing.remove(sound);
	}
}
