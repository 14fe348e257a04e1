/*
 * Boots a host, then checks that each listed mod id resolves in its registry and maps back to the
 * same id. It also checks the war game rule's name and server default, the order of the creative
 * tab entries, and that a new demogorgon's attributes match its attribute builder. A mixin audit
 * at the end must report no transformer errors.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.core.UDMGameRules;
import prim.upsidedown.core.UDMItems;
import prim.upsidedown.entity.DemogorgonEntity;
import standin.Agent;
import standin.Host;

/** Booted through the host, every id the mod registers is in its registry; the demogorgon gets its attributes; the mixins apply without error. */
class ContentRegistrationTest {
	static <T> void has(class_2378<T> registry, String... paths) {
		for (String path : paths) {
			class_2960 id = new class_2960("prims-upside-down-mod", path);
			assertTrue(registry.method_10250(id), id + " registered");
			// Looking the id up and back again must give the same id, so the entry is registered
			// under that id.
			assertEquals(id, registry.method_10221(registry.method_10223(id)));
		}
	}

	@Test
	void registersContentAndDemogorgonAttributes() {
		Host host = Host.boot();
		has(class_7923.field_41175, "gateblock", "floorgate", "mothergate", "flashlight_block");
		has(class_7923.field_41178, "knife", "flashlight", "gateblock", "floorgate", "mothergate");
		has(class_7923.field_41177, "demogorgon", "red_lightning");
		has(class_7923.field_41174, "bleeding");
		has(class_7923.field_41172, "entity.demogorgon.prepare", "entity.demogorgon.roar", "entity.demogorgon.ambient", "entity.demogorgon.hurt",
				"entity.demogorgon.death", "ambience.lightning_01", "ambience.lightning_02", "ambience.lightning_03", "ambience.upside_down", "gate.gate_loop");
		has(class_7923.field_41181, "floorgate_entity");
		assertEquals("upsideDownWar", UDMGameRules.UPSIDE_DOWN_WAR.method_20771());
		assertFalse(host.server.method_3767().method_8355(UDMGameRules.UPSIDE_DOWN_WAR));
		// The tab holds exactly the knife and then the flashlight, in that order.
		assertEquals(List.of(UDMItems.KNIFE, UDMItems.FLASHLIGHT), class_7706.entriesOf(class_7706.field_41060).stream().map(class_1799::method_7909).toList());

		DemogorgonEntity demogorgon = UDMEntities.DEMOGORGON.method_5883(host.world(class_1937.field_25179));
		class_5132 expected = DemogorgonEntity.createDemogorgonAttributes().method_26866();
		// Four attributes are compared with the defaults built by the entity's own attribute
		// factory.
		for (class_1320 attribute : new class_1320[] { class_5134.field_23716, class_5134.field_23719, class_5134.field_23721, class_5134.field_23717 })
			assertEquals(expected.method_26864(attribute), demogorgon.method_26825(attribute), 1e-9);
		// A freshly created demogorgon starts at 100 health.
		assertEquals(100.0, demogorgon.method_6032(), 1e-9);

		Agent.audit(); // loads every mixin target still waiting, so each mixin is applied or reported
		assertEquals(List.of(), Agent.ERRORS, "no transformer error");
	}
}
