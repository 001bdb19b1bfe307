/*
 * Checks that the query request and response DTOs read from JSON and write back to JSON with a
 * plain Jackson ObjectMapper. Most tests go through roundTrip, which reads a JSON literal, writes
 * the DTO out and reads that output again. The other tests cover defaults for absent fields,
 * leaving out null fields, the detais/details names on QueryResponseDTO and how its generic result
 * gets its type.
 */
package draberen.dtos;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import draberen.dtos.query_request.HBaseConfigDTOs.Columns;
import draberen.dtos.query_request.HBaseConfigDTOs.HBaseTableConfig;
import draberen.dtos.query_request.PlanKPIsRequestDTOs.KPIAttributeRequestDTO;
import draberen.dtos.query_request.PlanKPIsRequestDTOs.PlanKPIDashboard;
import draberen.dtos.query_response.PlanKPIsDTOs.KPIAttributeResponseDTO;
import draberen.dtos.query_response.PlanKPIsDTOs.PlanKPIDashboards;
import draberen.dtos.query_response.QueryResponseDTO;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DtoJsonTest {

    /**
     * One mapper with no added settings is shared by every test, so each annotation the DTOs carry
     * is what shapes the JSON checked here.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    private <T> T roundTrip(String json, Class<T> type) throws Exception {
        T dto = mapper.readValue(json, type);
        String written = mapper.writeValueAsString(dto);
        // Comparing parsed trees ignores key order and whitespace, but any field the DTO drops or
        // renames on writing fails here.
        assertEquals(mapper.readTree(json), mapper.readTree(written));
        // This needs the DTOs to have value equality; with identity equals a correct round trip
        // would still fail.
        assertEquals(dto, mapper.readValue(written, type));
        return dto;
    }

    @Test
    void hbaseTableConfigRoundTripsAndMissingPrimaryKeyReadsFalse() throws Exception {
        HBaseTableConfig config = roundTrip("{\"master_data\":[{\"tableName\":\"t\",\"colFamily\":\"cf\",\"columns\":["
                + "{\"colName\":\"id\",\"colType\":\"string\",\"isPrimaryKey\":true},"
                + "{\"colName\":\"v\",\"colType\":\"long\",\"isPrimaryKey\":false}]}]}", HBaseTableConfig.class);
        assertTrue(config.getMasterData().get(0).getColumns().get(0).isPrimaryKey());
        Columns column = mapper.readValue("{\"colName\":\"v\"}", Columns.class);
        assertFalse(column.isPrimaryKey());
        // The written form keeps isPrimaryKey as false but leaves out colType, so the absent flag
        // reads as false rather than null.
        assertEquals(mapper.readTree("{\"colName\":\"v\",\"isPrimaryKey\":false}"),
                mapper.readTree(mapper.writeValueAsString(column)));
    }

    @Test
    void planKpiDashboardRequestRoundTrips() throws Exception {
        PlanKPIDashboard request = roundTrip("{\"end_date\":\"2024-01-31\",\"query_source\":\"web\",\"subjects\":\"s\","
                + "\"shift_id\":[\"1\",\"2\"],\"subject_key\":\"k\",\"plan_name\":\"p\",\"start_date\":\"2024-01-01\"}",
                PlanKPIDashboard.class);
        // The JSON key shift_id binds to the getter getShiftIds.
        assertEquals(List.of("1", "2"), request.getShiftIds());
    }

    @Test
    void kpiAttributeRequestRoundTrips() throws Exception {
        roundTrip("{\"component\":\"c\",\"kpi\":\"EFF\",\"subject_key\":\"k\"}", KPIAttributeRequestDTO.class);
    }

    @Test
    void nullFieldsAreLeftOutWhenWritten() throws Exception {
        PlanKPIDashboard request = PlanKPIDashboard.builder().planName("p").build();
        // Every field but plan_name is null and is left out, so the output is exactly one key.
        assertEquals("{\"plan_name\":\"p\"}", mapper.writeValueAsString(request));
        assertEquals("{}", mapper.writeValueAsString(KPIAttributeResponseDTO.builder().build()));
    }

    @Test
    void dashboardRowsRoundTripWithNumbersTypedByLiteral() throws Exception {
        PlanKPIDashboards row = roundTrip("{\"date\":\"2024-01-01\",\"subject\":\"s\",\"module\":\"m\",\"module_id\":\"7\","
                + "\"tQTY\":5,\"tSAH\":1.5,\"tPEM\":3,\"tEFF\":88.2,\"tPPM\":10000000000}", PlanKPIDashboards.class);
        // The expected 5 is an int and 1.5 is a double, so these asserts also pin the getter
        // types.
        assertEquals(5, row.getTQTY());
        assertEquals(1.5, row.getTSAH());
        assertEquals(10000000000L, row.getTPPM());
    }

    @Test
    void kpiAttributeResponseRoundTrips() throws Exception {
        roundTrip("{\"attribute\":[\"a\",\"b\"],\"domRole\":[\"r\"]}", KPIAttributeResponseDTO.class);
    }

    @Test
    void queryResponseReadsDetaisAndWritesDetails() throws Exception {
        QueryResponseDTO<?> response = mapper.readValue(
                "{\"detais\":\"" + QueryResponseDTO.ERROR_RESULT + "\",\"status\":\"ERROR\"}", QueryResponseDTO.class);
        assertEquals(QueryResponseDTO.ERROR_RESULT, response.getErrorMessage());
        // On writing, the same field comes out under details, so this DTO cannot take its own
        // output through roundTrip.
        assertEquals("{\"details\":\"Error...\",\"status\":\"ERROR\"}", mapper.writeValueAsString(response));
    }

    @Test
    void queryResponseResultIsTypedByTypeReferenceElsePlainMaps() throws Exception {
        String json = "{\"result\":[{\"attribute\":[\"a\"],\"domRole\":[\"r\"]}],\"status\":\"OK\"}";
        QueryResponseDTO<List<KPIAttributeResponseDTO>> typed =
                mapper.readValue(json, new TypeReference<QueryResponseDTO<List<KPIAttributeResponseDTO>>>() {});
        assertEquals(List.of("r"), typed.getResult().get(0).getDomRole());
        // With the item type given, the typed result writes back to the same JSON tree it was read
        // from.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(typed)));
        // With only the raw class, Jackson has no item type, so each result item binds to a Map of
        // its JSON keys and lists.
        QueryResponseDTO<?> plain = mapper.readValue(json, QueryResponseDTO.class);
        assertEquals(List.of(Map.of("attribute", List.of("a"), "domRole", List.of("r"))), plain.getResult());
    }
}
