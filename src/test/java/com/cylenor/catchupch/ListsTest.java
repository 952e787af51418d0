/*
 * Runs one removal-during-walk case on ten list families, each found by reflection from a
 * "List:Element" pair. Each list gets six fresh elements in order e0..e5; walk then drives
 * objectEnumerator, hasNext and nextObject and calls a Visit hook for each item, and the hook may
 * remove items mid-walk. A second walk with no removals checks which elements are left in the
 * list.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// The game removes items, emitters, particles, prizes, notes and widgets from the list
// it is walking. Each list family is its own code, so each is walked the same way (by name,
// through its own addLast/addFirst, objectEnumerator, hasNext, nextObject and remove).
class ListsTest {
	@BeforeEach
	void fresh() {
		AppBootstrap.initialize();
	}

	// Six elements e0..e5; while standing on e1 the walk removes e1 (the current one), e2 and e3
	// (the node the enumerator has moved on to and the one after it) and e5 (a later one): e0,
	// e1 and e4 are each visited once.
	@ParameterizedTest
	@ValueSource(strings = {"Item:c_CItem", "Emitter:c_CEmitter", "Particle:c_CParticle", "Prize:c_CPrize",
			"MidiNote:c_CMidiNote", "PrizeWidget:c_CPrizeWidget", "Widget:Widget", "ImpulseEffect:c_CImpulseEffect",
			"NoteStar:c_CNoteStar", "FloatPoints:FloatPoints"})
	void removingDuringAWalkVisitsEveryRemainingElementOnce(String family) throws Exception {
		String[] names = family.split(":");
		// names[0] plus "List" gives the list class, such as ItemList; names[1] is the element
		// class, such as c_CItem.
		Class<?> listClass = Class.forName("com.cylenor.catchupch." + names[0] + "List");
		Class<?> elementClass = Class.forName("com.cylenor.catchupch." + names[1]);
		Object list = listClass.getDeclaredConstructor().newInstance();
		List<Object> e = new ArrayList<Object>();
		for (int i = 0; i < 6; i++) {
			// Each element class needs a no-argument constructor.
			e.add(elementClass.getDeclaredConstructor().newInstance());
		}
		// ItemList only has addFirst (Gryph adds items at the front).
		Method addLast = find(listClass, "addLast");
		for (int i = 0; i < 6; i++) {
			if (addLast != null) {
				addLast.invoke(list, e.get(i));
			} else {
				// addFirst in reverse order, e5 first and e0 last, leaves the same order e0..e5
				// that addLast gives.
				find(listClass, "addFirst").invoke(list, e.get(5 - i));
			}
		}
		Method remove = find(listClass, "remove");

		List<Object> visited = walk(list, item -> {
			if (item == e.get(1)) {
				remove.invoke(list, e.get(1));
				remove.invoke(list, e.get(2));
				remove.invoke(list, e.get(3));
				remove.invoke(list, e.get(5));
			}
		});
		// After e1's visit only e4 remains ahead, so the walk sees e0, e1 and e4.
		assertEquals(List.of(e.get(0), e.get(1), e.get(4)), visited);
		assertEquals(List.of(e.get(0), e.get(4)), walk(list, item -> {
		}));
	}

	interface Visit {
		void on(Object item) throws Exception;
	}

	static List<Object> walk(Object list, Visit visit) throws Exception {
		Object it = find(list.getClass(), "objectEnumerator").invoke(list);
		Method hasNext = find(it.getClass(), "hasNext");
		Method nextObject = find(it.getClass(), "nextObject");
		List<Object> visited = new ArrayList<Object>();
		// The cast unboxes hasNext's reflective result.
		while ((Boolean) hasNext.invoke(it)) {
			Object item = nextObject.invoke(it);
			// Recorded before the visit runs, so an item removed by its own visit still counts as
			// visited.
			visited.add(item);
			visit.on(item);
		}
		return visited;
	}

	/**
	 * Looks only at methods declared on c itself, not inherited ones; gives null when none has the
	 * name.
	 */
	static Method find(Class<?> c, String name) {
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
