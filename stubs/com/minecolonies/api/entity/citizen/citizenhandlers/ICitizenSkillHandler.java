// Stand-in for MineColonies' ICitizenSkillHandler.
package com.minecolonies.api.entity.citizen.citizenhandlers;

public interface ICitizenSkillHandler {
    void init(int levelCap);

    int getLevel(Skill skill);

    void setLevel(Skill skill, int level);

    /**
     * MineColonies has more skills than these three.
     */
    enum Skill {
        STRENGTH, DEXTERITY, INTELLIGENCE
    }
}
