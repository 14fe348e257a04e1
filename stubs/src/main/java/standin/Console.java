// Stand-in example: the host with a console; each line runs as the player's command, except `tick <n>`.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Console {
	public static void main(String[] args) throws Exception {
		Host host = Host.boot();
		System.out.println("Dimensions loaded: " + String.join(", ", host.dimensions));
		System.out.println("Type a command (e.g. flip), or tick <n>.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.isEmpty()) continue;
			boolean tick = line.matches("tick \\d+");
			if (tick) host.tick(Integer.parseInt(line.substring(5)));
			for (String told : tick ? host.told() : host.runCommand(line)) System.out.println(told);
		}
	}
}
