/*
 * Static catalogue of every origin, filled by register, which builds each origin and its powers
 * through the origin, trait and add helpers and stores it under its id. getAllOrigins,
 * getAllOriginsSorted and getOrigin read it afterwards. The map is a LinkedHashMap, so plain
 * listings keep registration order, while the sorted list orders by impact and then by name.
 * Calling register twice would put the same ids again, replacing each origin with a fresh one in
 * its first position.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import origins.goose.SimpleTraitPower.TraitType;

/** Holds every origin by id. Cooldowns are in milliseconds, durations in ticks. */
public class OriginRegistry {

    /**
     * Insertion-ordered; a put under an id already present replaces the origin but keeps its
     * place.
     */
    private static final Map<class_2960, Origin> ORIGINS = new LinkedHashMap<>();

    /** Builds all origins. Callers register only while the registry is empty. */
    public static void register() {
        // Launch's 8000 is a cooldown in milliseconds, eight seconds. Fresh Air is built with
        // false, so the screens list it with "-", where Launch gets "+".
        add(origin("avian", "Avian", "A bird of the high winds, light on its feet and happiest near the sky.", 1, class_1802.field_8153)
                .addPower(new LaunchPower(Origins261.id("avian/launch"), "Launch", "Shoot yourself high into the air.", 1.2f, 8000))
                .addPower(trait("avian/bouncy", "Featherweight", "You never take fall damage.", true, TraitType.BOUNCY))
                .addPower(trait("avian/oviparous", "Oviparous", "You lay an egg every twenty minutes.", true, TraitType.OVIPAROUS))
                .addPower(trait("avian/fresh_air", "Fresh Air", "You can only sleep at Y 86 or higher.", false, TraitType.FRESH_AIR_SLEEP)));
        // Fragile adds -6 to the attribute, which at two points a heart matches the three hearts
        // of its description. Master of Webs shows that one trait power can carry several
        // TraitType values.
        add(origin("arachnid", "Arachnid", "A spider at heart: webs, walls and a fragile body.", 2, class_1802.field_8680)
                .addPower(new WebShootPower(Origins261.id("arachnid/web_shot"), "Web Shot", "Shoot a cobweb where you look.", 5000, 200, 16.0))
                .addPower(new ClimbingPower(Origins261.id("arachnid/climbing"), "Climbing", "Climb any wall. Toggle it with H."))
                .addPower(trait("arachnid/master_of_webs", "Master of Webs", "Cobwebs don't slow you, and your hits web up the target.", true,
                        TraitType.COBWEB_IMMUNE, TraitType.MASTER_OF_WEBS))
                .addPower(new AttributePower(Origins261.id("arachnid/fragile"), "Fragile", "You have three hearts less.", false,
                        class_5134.field_23716, -6, class_1322.class_1323.field_6328)));
        // Blazeborn has impact 3, so the sorted list puts it after every impact-2 origin.
        add(origin("blazeborn", "Blazeborn", "Born of the Nether's fire, and at home nowhere else.", 3, class_1802.field_8183)
                .addPower(new FireChargePower(Origins261.id("blazeborn/fire_charge"), "Fire Charge", "Throw three small fireballs.", 4000))
                .addPower(new FireImmunityPower(Origins261.id("blazeborn/fire_immunity"), "Fire Immunity", "Fire and lava can't hurt you."))
                .addPower(new LavaWalkPower(Origins261.id("blazeborn/lava_walk"), "Lava Walker", "Lava under your feet cools to obsidian. Toggle it with H."))
                .addPower(trait("blazeborn/nether_born", "Nether Born", "You start in the Nether, shrug off poison and hunger, and hit harder while burning.", true,
                        TraitType.NETHER_SPAWN, TraitType.HOTBLOODED, TraitType.BURNING_WRATH))
                .addPower(trait("blazeborn/hydrophobia", "Hydrophobia", "Water slows you down.", false, TraitType.SWIM_WEAKNESS)));
        // Claustrophobia bundles two traits under one "-" entry.
        add(origin("elytrian", "Elytrian", "A creature of the open sky, with wings but a weak frame.", 2, class_1802.field_8833)
                .addPower(new FlightPower(Origins261.id("elytrian/flight"), "Winged", "You always wear elytra."))
                .addPower(trait("elytrian/aerial_combatant", "Aerial Combatant", "Deal extra damage while gliding.", true, TraitType.AERIAL_COMBATANT))
                .addPower(new ArmorRestrictionPower(Origins261.id("elytrian/light_armor"), "Need for Mobility", "You can't wear armor worth more than 3 points."))
                .addPower(trait("elytrian/claustrophobia", "Claustrophobia", "Low ceilings weaken you, and falls and crashes hurt more.", false,
                        TraitType.CLAUSTROPHOBIA, TraitType.BRITTLE_BONES)));
        // Enderian holds a single power, with a 3000 ms cooldown.
        add(origin("enderian", "Enderian", "A child of the End who moves by pearl.", 1, class_1802.field_8634)
                .addPower(new EnderTeleportPower(Origins261.id("enderian/teleport"), "Teleportation", "Throw an ender pearl at will, and take no fall damage.", 3000)));
        // Nine Lives adds -4, two hearts less. The test's panel for Feline lists "+ Pounce" and "-
        // Nine Lives", so the positive flag picks the sign.
        add(origin("feline", "Feline", "Quick, quiet and always lands on its feet.", 1, class_1802.field_8429)
                .addPower(new DashPower(Origins261.id("feline/pounce"), "Pounce", "Dash forward where you look.", 2.0f, 5000))
                .addPower(trait("feline/acrobatics", "Acrobatics", "No fall damage, a jump boost while sprinting, and creepers keep away.", true,
                        TraitType.NO_FALL_DAMAGE, TraitType.STRONG_ANKLES, TraitType.CREEPER_FEAR))
                .addPower(new StatusEffectPower(Origins261.id("feline/night_vision"), "Nocturnal", "You can see in the dark.", true)
                        .addEffect(class_1294.field_5925, 0))
                .addPower(new AttributePower(Origins261.id("feline/nine_lives"), "Nine Lives", "You have two hearts less.", false,
                        class_5134.field_23716, -4, class_1322.class_1323.field_6328)));
        // Frost Walker uses the same toggle and 5 by 5 conversion as Lava Walker, with water and
        // frosted ice.
        add(origin("frostborn", "Frostborn", "Cold to the core: ice at your feet and frost in your breath.", 2, class_1802.field_8543)
                .addPower(new IceBreathPower(Origins261.id("frostborn/ice_breath"), "Icy Breath", "Breathe a spray of snowballs.", 5, 0.4f, 6000))
                .addPower(new FrostWalkerPower(Origins261.id("frostborn/frost_walker"), "Frost Walker", "Water under your feet freezes. Toggle it with H."))
                .addPower(trait("frostborn/cold_blooded", "Cold Blooded", "Cold can't freeze you, and your critical hits freeze the target.", true,
                        TraitType.FREEZE_IMMUNE, TraitType.FREEZE_TOUCH))
                .addPower(trait("frostborn/meltable", "Meltable", "Fire hurts you half again as much.", false, TraitType.FIRE_WEAKNESS)));
        // Rage has a 20000 ms cooldown and carries the overlay text it shows when used. Each
        // addBuff's 200 is a duration in ticks, which at 20 ticks a second is the ten seconds of
        // the description.
        add(origin("berserker", "Berserker", "A warrior who grows stronger as the blood flows.", 2, class_1802.field_8371)
                .addPower(new BuffPower(Origins261.id("berserker/rage"), "Rage", "Strength and speed for ten seconds.", 20000, "§cRage!")
                        .addBuff(class_1294.field_5910, 0, 200)
                        .addBuff(class_1294.field_5904, 0, 200))
                .addPower(trait("berserker/bloodlust", "Bloodlust", "Rage at low health, heal as you hit, and feast on raw meat.", true,
                        TraitType.LOW_HEALTH_RAGE, TraitType.LIFE_STEAL, TraitType.RAW_MEAT_BUFF)));
        // The test finds that neither key sends a use_power packet for Merling.
        add(origin("merling", "Merling", "A child of the sea who breathes water instead of air.", 1, class_1802.field_8547)
                .addPower(new WaterBreathingPower(Origins261.id("merling/gills"), "Gills", "You breathe under water, but not in the air."))
                .addPower(trait("merling/like_water", "Like Water", "You sink slowly in water.", true, TraitType.LIKE_WATER))
                .addPower(new StatusEffectPower(Origins261.id("merling/wet_eyes"), "Wet Eyes", "You can see in the dark.", true)
                        .addEffect(class_1294.field_5925, 0)));
        add(origin("naga", "Naga", "A serpent whose every bite carries venom.", 2, class_1802.field_8323)
                .addPower(new PoisonProjectilePower(Origins261.id("naga/poison_shot"), "Poison Shot", "Shoot a poisoned arrow.", 4000, 100, 1))
                .addPower(trait("naga/venomous", "Venomous", "Your melee hits poison the target.", true, TraitType.POISON_TOUCH)));
        add(origin("phantom", "Phantom", "A spirit of the night that can slip through walls.", 2, class_1802.field_8614)
                .addPower(new PhantomFormPower(Origins261.id("phantom/phantom_form"), "Phantom Form", "Turn invisible and fly through walls while your hunger drains."))
                .addPower(trait("phantom/night_hunter", "Night Hunter", "You are stronger at night.", true, TraitType.NIGHT_STRENGTH))
                .addPower(new BurnInDaylightPower(Origins261.id("phantom/photosensitive"), "Photosensitive", "You burn in daylight without a helmet.")));
        // Sturdy Skin is the one AttributePower here built as positive, and it adds 8 rather than
        // subtracting.
        add(origin("shulk", "Shulk", "A shelled hoarder, slow to fill but hard to crack.", 2, class_1802.field_8815)
                .addPower(new ExtraInventoryPower(Origins261.id("shulk/hoarder"), "Hoarder", "Open a stash of nine extra slots.", 9))
                .addPower(new AttributePower(Origins261.id("shulk/sturdy_skin"), "Sturdy Skin", "Eight points of natural armor.", true,
                        class_5134.field_23724, 8, class_1322.class_1323.field_6328))
                .addPower(trait("shulk/large_appetite", "Large Appetite", "You get hungry faster.", false, TraitType.LARGE_APPETITE)));
        add(origin("witherborn", "Witherborn", "Kin of the undead, hunted by the gods.", 3, class_1802.field_8398)
                .addPower(new WitherSkullPower(Origins261.id("witherborn/dead_shot"), "Dead-Shot", "Shoot a wither skull.", 5000))
                .addPower(trait("witherborn/undead_kin", "Undead Kin", "Zombies, skeletons and spiders leave you alone unless provoked.", true, TraitType.MOB_PASSIVE))
                .addPower(trait("witherborn/divine_wrath", "Revenge of the Gods", "Withers, dragons and wardens hit you much harder.", false, TraitType.REVENGE_FROM_GODS)));
        // The test drains Phase in 200 ticks of use, so this 200 is its strength in ticks.
        add(origin("wraith", "Wraith", "A shade that walks through stone while its strength lasts.", 3, class_1802.field_8449)
                .addPower(new PhasePower(Origins261.id("wraith/phase"), "Phase", "Pass through blocks until your strength runs out.", 200, 0)));
        add(origin("seraph", "Seraph", "A being of light, healed by the sun and cursed by the Nether.", 2, class_1802.field_8463)
                .addPower(trait("seraph/sun_blessed", "Sun Blessed", "Sunlight slowly heals you.", true, TraitType.SUN_HEALING))
                .addPower(trait("seraph/radiant", "Radiant", "You always glow, and cake is beneath you.", false, TraitType.GLOWING, TraitType.NO_CAKE))
                .addPower(new NetherCursePower(Origins261.id("seraph/nether_curse"), "Nether Curse", "The Nether weakens and slows you.", 1)));
        // Impact 0 puts MaceMeta first in getAllOriginsSorted, yet the test's selection screen
        // still lists only 15 origins until "mace" is typed.
        add(origin("macemeta", "MaceMeta", "The hidden admin origin.", 0, class_1802.field_8288)
                .addPower(new MaceMetaPower(Origins261.id("macemeta/panel"), "Admin Panel", "Press G to open the MaceMeta panel.")));
    }

    /**
     * Wraps the item in a new class_1799 for each origin, so no two origins share an icon object.
     */
    private static Origin origin(String path, String name, String description, int impact, net.minecraft.class_1792 icon) {
        return new Origin(Origins261.id(path), name, description, impact, new class_1799(icon));
    }

    /**
     * Adds the traits in argument order; with no traits it returns a power that has none.
     */
    private static SimpleTraitPower trait(String path, String name, String description, boolean positive, TraitType... traits) {
        SimpleTraitPower power = new SimpleTraitPower(Origins261.id(path), name, description, positive);
        for (TraitType t : traits) power.addTrait(t);
        return power;
    }

    private static void add(Origin origin) {
        ORIGINS.put(origin.getId(), origin);
    }

    /**
     * A fresh copy in registration order, so sorting or editing it leaves the registry untouched,
     * though the Origin objects themselves are shared.
     */
    public static List<Origin> getAllOrigins() {
        return new ArrayList<>(ORIGINS.values());
    }

    /** A new list, sorted by impact and then by name. */
    public static List<Origin> getAllOriginsSorted() {
        // As the test shows, impact 1 gives Avian, Enderian, Feline, Merling, then impact 2 runs
        // from Arachnid to Shulk and impact 3 from Blazeborn to Wraith. Names compare with
        // String.compareTo, so case counts.
        List<Origin> sorted = getAllOrigins();
        sorted.sort(Comparator.comparingInt(Origin::getImpact).thenComparing(Origin::getName));
        return sorted;
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static Origin getOrigin(class_2960 id) {
        return ORIGINS.get(id);
    }
}
