package origins.goose;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

/**
 * A passive power that carries one or more named traits.
 * Traits are checked by other systems (e.g. mixins)
 * via PlayerOrigin.hasTrait().
 */
public class SimpleTraitPower extends Power {

	/**
	 * Each constant is only a tag with no behaviour of its own; any effect comes from code that
	 * checks for it, such as CakeBlockMixin for NO_CAKE and EntityMixin for CREEPER_FEAR and
	 * COBWEB_IMMUNE.
	 */
	public enum TraitType {
		NO_FALL_DAMAGE,
		STRONG_ANKLES,
		VELVET_PAWS,
		LIKE_AIR,
		LIKE_WATER,
		BOUNCY,
		SWIM_WEAKNESS,
		WEAK_ARMS,
		STRONG_ARMS,
		AERIAL_COMBATANT,
		BURNING_WRATH,
		NIGHT_STRENGTH,
		THORNS,
		POISON_TOUCH,
		FREEZE_TOUCH,
		LIFE_STEAL,
		LOW_HEALTH_RAGE,
		VEGETARIAN,
		CARNIVORE,
		TRANSLUCENT,
		CREEPER_FEAR,
		SCARED_OF_GOURDS,
		GLOWING,
		FRESH_AIR_SLEEP,
		CLAUSTROPHOBIA,
		COBWEB_IMMUNE,
		MASTER_OF_WEBS,
		NETHER_SPAWN,
		HOTBLOODED,
		FIRE_WEAKNESS,
		SUN_HEALING,
		FREEZE_IMMUNE,
		AQUA_AFFINITY,
		WET_EYES,
		MOB_PASSIVE,
		BRITTLE_BONES,
		LARGE_APPETITE,
		OVIPAROUS,
		UNWIELDY,
		REVENGE_FROM_GODS,
		RAW_MEAT_BUFF,
		NO_CAKE
	}

	/**
	 * Kept in insertion order. Adding the same trait twice stores it twice, which hasTrait
	 * ignores.
	 */
	private final List<TraitType> traits = new ArrayList<>();

	public SimpleTraitPower(class_2960 id, String name, String description, boolean positive) {
		super(id, name, description, positive);
	}

	/** Add a trait to this power. Returns this for chaining. */
	public SimpleTraitPower addTrait(TraitType trait) {
		traits.add(trait);
		return this;
	}

	/**
	 * Returns the live list, so changes made by a caller alter this power's traits.
	 */
	public List<TraitType> getTraits() {
		return traits;
	}

	public boolean hasTrait(TraitType trait) {
		return traits.contains(trait);
	}
}
