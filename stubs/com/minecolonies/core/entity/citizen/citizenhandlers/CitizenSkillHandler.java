// Stand-in for MineColonies' CitizenSkillHandler.
package com.minecolonies.core.entity.citizen.citizenhandlers;

import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler;

import java.util.*;

public class CitizenSkillHandler implements ICitizenSkillHandler {
    private final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    private final Random random = new Random();

    public void init(int levelCap) {
        for (Skill skill : Skill.values()) {
            levels.put(skill, 1 + random.nextInt(levelCap));
        }
    }

    public int getLevel(Skill skill) { return levels.getOrDefault(skill, 0); }

    public void setLevel(Skill skill, int level) { levels.put(skill, level); }
}
