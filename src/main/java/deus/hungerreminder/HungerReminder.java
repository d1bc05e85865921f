package deus.hungerreminder;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

//Main mod's class, it is the entry point of our program
@Mod(HungerReminder.MODID)
public class HungerReminder {

    public static final String MODID = "hungerreminder"; //Unique identifier of the mod
    public static final Logger LOGGER = LogUtils.getLogger(); //Logger used to print to the console

    public HungerReminder() {
    }
}
