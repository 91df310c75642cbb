package net.caltavan.or_lib_mod;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The annotation value must equal MOD_ID; the client subscriber and version lookup both use that
 * constant.
 */
@Mod("or_lib_mod")
public class OR_LIB_Mod {
    // The constant for the mod id. Used to avoid typos.
    public static final String MOD_ID = "or_lib_mod";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
