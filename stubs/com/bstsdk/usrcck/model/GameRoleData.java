// Stand-in for the channel SDK's role record (the SDK is not rebuilt here).
package com.bstsdk.usrcck.model;

public class GameRoleData {
    private String serverId, serverName, roleName, roleId, roleLevel, roleBalance, partyRoleId, rolePower,
            vipLevel, roleGender, partyName, professionId, profession, friendList, eventName;

    public void setServerId(String serverId) { this.serverId = serverId; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public void setRoleBalance(String roleBalance) { this.roleBalance = roleBalance; }

    public void setPartyRoleId(String partyRoleId) { this.partyRoleId = partyRoleId; }

    public void setRolePower(String rolePower) { this.rolePower = rolePower; }

    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }

    public void setRoleGender(String roleGender) { this.roleGender = roleGender; }

    public void setPartyName(String partyName) { this.partyName = partyName; }

    public void setProfessionId(String professionId) { this.professionId = professionId; }

    public void setProfession(String profession) { this.profession = profession; }

    public void setFriendList(String friendList) { this.friendList = friendList; }

    public void setEventName(String eventName) { this.eventName = eventName; }

    @Override
    public String toString() {
        return "GameRoleData{eventName=" + eventName + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleName=" + roleName + ", roleId=" + roleId + ", roleLevel=" + roleLevel
                + ", roleBalance=" + roleBalance + ", partyRoleId=" + partyRoleId + ", rolePower=" + rolePower
                + ", vipLevel=" + vipLevel + ", roleGender=" + roleGender + ", partyName=" + partyName
                + ", professionId=" + professionId + ", profession=" + profession + ", friendList=" + friendList + "}";
    }
}
